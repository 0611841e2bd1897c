/*
 * Observable source that, on each subscription, gives the fixed query and the emitter to the
 * EdittextAssociaView's associateListener.onQuery, which emits the results. With no listener, the
 * stream neither emits nor ends.
 */
package app.ui.widgets;

import com.pridevex.owner.common.view.EdittextAssociaView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// 将联想查询交给 EdittextAssociaView 的监听器处理
public class SuggestionSource implements ObservableOnSubscribe<String> {

    public final EdittextAssociaView view;
    public final String query;

    public SuggestionSource(EdittextAssociaView view, String query) {
        this.view = view;
        this.query = query;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        if(this.view.associateListener!=null){
            this.view.associateListener.onQuery(this.query,emitter);
        }
    }
}
