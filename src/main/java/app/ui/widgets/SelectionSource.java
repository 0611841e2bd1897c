/*
 * When subscribed, passes the stored query, the emitter and the view's fromHistory flag to
 * selectionListener.onQuery, so the listener decides what to emit. With no listener, nothing is
 * emitted.
 */
package app.ui.widgets;

import com.pridevex.owner.common.view.SelectionEditView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// 把查询交给 SelectionEditView 的监听器, "默认" 按空查询处理
public class SelectionSource implements ObservableOnSubscribe<String>    {

    public final SelectionEditView view;
    public final String query;

    public SelectionSource(SelectionEditView view, String query) {
        this.view = view;
        this.query = query;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // fromHistory is read when the source is subscribed, not when it is built.
        if (view.selectionListener != null) {
            if(query.equals("默认")){
                view.selectionListener.onQuery("",emitter,view.fromHistory);
            }else {
                view.selectionListener.onQuery(this.query, emitter,view.fromHistory);
            }
        }
    }
}
