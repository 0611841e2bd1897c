// Stand-in for Android-PickerView (not served by any registry): a dialog with a date and a time
// chooser; 确定 reports the chosen Date, with the view it was shown for, to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;
    private final Dialog dialog;
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    private View anchor;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(options.context);
        title.setId(R.id.tvTitle);
        root.addView(title);
        datePicker = new DatePicker(options.context);
        timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        root.addView(datePicker);
        // The time chooser is added only when the hour flag is set, and the minute and second
        // flags are ignored, whereas Android-PickerView shows one wheel for each of the six flags.
        if (options.type.length > 3 && options.type[3]) {
            root.addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setId(R.id.btnCancel);
        cancel.setText(options.textContentCancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(options.context);
        confirm.setId(R.id.btnSubmit);
        confirm.setText(options.textContentConfirm);
        confirm.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // Seconds and milliseconds are always 0 here, even where the library would show and
            // report a seconds wheel.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(calendar.getTime(), anchor);
            }
            dialog.dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        dialog.setContentView(root);
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    /** Shows the picker for the given view. */
    public void show(View v) {
        anchor = v;
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
