/*
 * Counts down the sign button on WebViewActivity from Long ticks, showing 5 minus the tick as the
 * seconds left. At tick 5 it enables the button, makes it fully opaque, and disposes the
 * subscription.
 */
package app.callback;

import io.reactivex.functions.Consumer;

import com.pridevex.owner.activity.WebViewActivity;

public class SignCountdownObserver implements Consumer<Long> {

    public final WebViewActivity activity;

    public SignCountdownObserver(WebViewActivity context) {
        this.activity = context;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Long seconds = (Long) aLong;
        // For example, tick 2 gives a label with 3s remaining.
        activity.tvSign.setText(new StringBuilder("签署合同(")
                .append(5L - seconds.longValue())
                .append("s)")
                .toString());
        if (seconds.longValue() == 5L) {
            activity.tvSign.setEnabled(true);
            activity.tvSign.setAlpha(1.0F);
            activity.tvSign.setText("签署合同");
            activity.disposable.dispose();
        }
    }
}
