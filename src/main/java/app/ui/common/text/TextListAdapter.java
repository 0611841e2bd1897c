/*
 * Adapter that shows a list of strings as centred TextViews built in code, one per item. Each
 * bound row gets its string as both text and view tag, plus a click listener that forwards to the
 * optional OnItemClickListener.
 */
package app.ui.common.text;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The labels of the test pages, one text cell each; every cell carries its label as tag. */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextHolder> {
    public final Context context;
    public final List<String> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public TextListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // setPadding takes these values as pixels, not dp.
        textView.setPadding(16, 24, 16, 24);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TextHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        String item = items.get(position);
        holder.textView.setText(item);
        holder.itemView.setTag(item);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks, and a null one makes clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured at bind time, so it
                // follows later moves and inserts. It can be NO_POSITION (-1) while the row is
                // being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextHolder(@NonNull TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
