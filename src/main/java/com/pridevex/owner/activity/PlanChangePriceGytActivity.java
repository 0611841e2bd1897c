/*
 * Shows one freight plan's summary and lets the user submit new freight, shortage and overflow
 * prices, optionally effective from a picked time. start passes the plan as a JSON string under
 * the "data" extra. initView parses it into planData, fills the header views, then calls initData,
 * which posts the plan's license to the details endpoint with a load callback. The confirm button
 * runs submit, which checks the inputs, writes them into the order map's sub-maps and posts the
 * order as JSON to the upsert endpoint. The checkbox state controls both whether the time field is
 * enabled and whether submit requires a picked time.
 */
package com.pridevex.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.util.TimeUtil;
import com.pridevex.owner.common.util.ToastUtils;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.MarqueeText;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import app.callback.PlanChangePriceLoadCallback;
import app.callback.PlanChangePriceSaveCallback;
import app.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.HashMap;

public final class PlanChangePriceGytActivity extends BaseActivity {
    /**
     * planData holds the parsed intent extra and is set in initView. order is read only by submit,
     * where every write into it is skipped while it is null.
     */
    public SelfHashMap<String, Object> order, planData;
    public TimePickerView timePicker;
    public SelfHashMap<String, Object> extraData;
    /**
     * Lookup cache for findCachedViewById, created lazily on first use and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Callers must pass the plan as a JSON string, which initView parses with Convert.fromJson
     * into a SelfHashMap.
     */
    public static void start(Context context, String data) {
        Intent it = new Intent(context, PlanChangePriceGytActivity.class);
        it.putExtra("data", data);
        context.startActivity(it);
    }


    @Override
    public boolean hasTitleBar() {
        return true;
    }

    public boolean hideKeyboardOnTouch() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.pridevex.owner.R.layout.activity_plan_change_price;
    }

    @Override
    public void initData() {
        // Does nothing until initView has parsed planData. It also stops when the plan has no
        // license, so no request is sent without one.
        if (planData != null) {
            final String license = planData.getAllString("license");
            if (null == license) {
                return;
            }

            HttpParams paras = new HttpParams();
            paras.put("dataLicense", license);
            paras.put("isLcf", 1);
            // submit's upsert sends the same formId, so the load and the save address the same
            // form.
            paras.put("formId", 6470131);
            new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("https://service.example/v1/app/model/doSearchDetails").params(paras)
                    .execute(new PlanChangePriceLoadCallback(this, this, true));
        }
    }

    @Override
    public void initView() {
        applyStatusBar(toolbar);

        toolbar.setTitle("运价调整");
        // All six type flags are true, so every picker column is enabled; the shared
        // TimeSelectListener writes the chosen date into whichever view the picker was shown for.
        PickerOptions builder = new PickerOptions(2);
        builder.context = this;
        builder.type = new boolean[]{true, true, true, true, true, true};
        builder.textContentCancel = "取消";
        builder.timeSelectListener = TimeSelectListener.instance;//时间选中监听
        timePicker = new TimePickerView(builder);
        // The title id comes from the picker library's own resources, so this looks inside the
        // picker's layout; the null check skips the text when that view is absent.
        TextView tvTitle = (TextView) timePicker.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText("请选择时间");
        }


        // planData must be parsed here, before the initData call at the end of this method,
        // because initData needs its license.
        planData = Convert.fromJson(getIntent().getStringExtra("data"), new TypeToken<SelfHashMap<String, Object>>() {
        }.getType());
        if (planData != null) {
            // This block expects both the SourceOrder and goodsUnit maps to be present, since
            // their getters are called directly.
            final SelfHashMap<String, Object> orderPlan = planData.getMap("SourceOrder");
            final String goodsUnit = planData.getMap("goodsUnit").getAllString("unitName");
            ((TextView) findCachedViewById(com.pridevex.owner.R.id.tv_plan_number)).setText("计划号：" + orderPlan.getAllString("orderCode"));
            ((TextView) findCachedViewById(com.pridevex.owner.R.id.tvOwner)).setText(orderPlan.getAllString("loadingCompany"));
            ((TextView) findCachedViewById(com.pridevex.owner.R.id.tvBuyer)).setText(orderPlan.getAllString("unloadCompany"));
            TextView tvGoodsName = (MarqueeText) findCachedViewById(com.pridevex.owner.R.id.tv_goods_name);
            tvGoodsName.setText(orderPlan.getAllString("goodsName"));

            //剩余量
            final Double totalSendnums = orderPlan.getDouble("totalSendnums");
            // Remaining quantity is stock minus the amount already sent: totalStock 100 and
            // totalSendnums 30 show a remainder of 70 followed by the unit name.
            final double has = orderPlan.getDouble("totalStock") - totalSendnums;
            ((TextView) findCachedViewById(com.pridevex.owner.R.id.tv_wait_weight)).setText("余量" + TextUtil.getDouble(has) + goodsUnit);
            ((TextView) findCachedViewById(com.pridevex.owner.R.id.tv_all_weight)).setText("已发" + TextUtil.getDouble(totalSendnums) + goodsUnit);
        }
        TextView tvTime = (TextView) findCachedViewById(com.pridevex.owner.R.id.tvTime);
        CheckBox tvClock = (CheckBox) findCachedViewById(com.pridevex.owner.R.id.tvClock);
        // The time field starts enabled only if the checkbox is already checked; the checkbox
        // listener keeps the two in step afterwards.
        tvTime.setEnabled(tvClock.isChecked());
        // The current prices are loaded now that planData is known (initData ran before it).
        initData();
    }


    @Subscribe
    public void onEvent(Object event) {
    }

    @Override
    public void initListener() {
        CheckBox tvClock = (CheckBox) findCachedViewById(com.pridevex.owner.R.id.tvClock);
        if (null != tvClock) {
            tvClock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Toggling relabels the box 是 or 否 and enables the time field only while
                    // checked, matching the check submit makes on the time tag.
                    CheckBox box = (CheckBox) findCachedViewById(com.pridevex.owner.R.id.tvClock);
                    box.setText(isChecked ? "是" : "否");
                    TextView tvTime = (TextView) findCachedViewById(com.pridevex.owner.R.id.tvTime);
                    tvTime.setEnabled(isChecked);
                }
            });
        }

        // Type 0 opens the time picker for tvTime; type 1 runs submit.
        findCachedViewById(com.pridevex.owner.R.id.tvTime).setOnClickListener(new ClickListener(0, this));
        findCachedViewById(com.pridevex.owner.R.id.tv_sure).setOnClickListener(new ClickListener(1, this));
    }

    /**
     * Calls findViewById only on a miss, so a second call with the same id returns the stored
     * view. A null result is stored too, but because get then returns null it is looked up again
     * next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Dispatches on type so one static class serves both buttons; target is cast back to the
     * activity on each click.
     */
    private static final class ClickListener implements View.OnClickListener {
        final int type;
        final Object target;

        public ClickListener(int type, Object o) {
            this.type = type;
            this.target = o;
        }

        @Override
        public void onClick(View view) {
            switch (type) {
                case 0:
                    PlanChangePriceGytActivity context = (PlanChangePriceGytActivity) target;
                    context.timePicker.show((TextView) context.findCachedViewById(com.pridevex.owner.R.id.tvTime));
                    break;

                case 1:
                    submit((PlanChangePriceGytActivity) target);
                    break;
            }
        }
    }


    private static final class TimeSelectListener implements OnTimeSelectListener {
        /**
         * One stateless instance is shared. It needs no activity reference because it receives the
         * view the picker was shown for as v.
         */
        public static final TimeSelectListener instance = new TimeSelectListener();

        @Override
        public void onTimeSelect(Date date, View v) {
            String value = TimeUtil.getSecond(date);
            if (v instanceof TextView) {
                ((TextView) v).setText(value);
                v.setTag(value);
            }
        }
    }


    // 运价调整变更价格
    public static void submit(PlanChangePriceGytActivity activity) {
        // Returns without sending if ViewUtil.isNull flags any of the freight, shortage or
        // overflow fields.
        if (ViewUtil.isNull((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etFreight)) //  运价调整
                || ViewUtil.isNull((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etLoss)) // 短欠调整
                || ViewUtil.isNull((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etOver))) { //溢提调整
            return;
        }

        final CheckBox tvClock = (CheckBox) activity.findCachedViewById(com.pridevex.owner.R.id.tvClock);
        // A scheduled change needs a picked time. A tag that is missing, as before any selection,
        // or empty shows a toast and stops.
        if (tvClock.isChecked()) {
            TextView tvTime = (TextView) activity.findCachedViewById(com.pridevex.owner.R.id.tvTime);
            if (null == tvTime.getTag()) {
                ToastUtils.showToast(activity, "请选择生效日期");
                return;
            }
            if (TextUtils.isEmpty(tvTime.getTag().toString())) {
                ToastUtils.showToast(activity, "请选择生效日期");
                return;
            }
        }


        // Both sub-maps are null when order is null; each write below checks for that, so the
        // edits are skipped rather than failing.
        final SelfHashMap<String, Object> sourceOrder = activity.order != null ? activity.order.getMap("sourceOrder") : null;
        final SelfHashMap<String, Object> adjustPrice = activity.order != null ? activity.order.getMap("adjustPrice") : null;

        // 生效方式
        if (adjustPrice != null) {
            // effectWay is "1" when a scheduled effect time is used and "0" otherwise.
            adjustPrice.put("effectWay", tvClock.isChecked() ? "1" : "0");
        }

        if (tvClock.isChecked()) {
            if (adjustPrice != null) {
                TextView tvTime = (TextView) activity.findCachedViewById(com.pridevex.owner.R.id.tvTime);
                // The tag is non-null and non-empty here, because the earlier check returns
                // otherwise.
                adjustPrice.put("effectTime", tvTime.getTag().toString());
            }
        }

        // 运价调整
        if (sourceOrder != null) {
            // Each price is sent as the raw text of its field, not as a parsed number.
            sourceOrder.put("unitPrice", ((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etFreight)).getText().toString());
        }
        if (sourceOrder != null) {
            sourceOrder.put("lossPrice", ((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etLoss)).getText().toString());
        }
        if (sourceOrder != null) {
            sourceOrder.put("risePrice", ((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etOver)).getText().toString());
        }
        // The description is written only when the note has text; otherwise any adjustDesc already
        // in the map stays.
        if (!TextUtils.isEmpty(((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etNote)).getText()) && adjustPrice != null) {
            adjustPrice.put("adjustDesc", ((EditText) activity.findCachedViewById(com.pridevex.owner.R.id.etNote)).getText().toString());
        }

        // The edited maps are put back, so the serialized order holds them whether getMap returned
        // the stored maps or copies.
        if (activity.order != null) {
            activity.order.put("sourceOrder", sourceOrder);
        }
        if (activity.order != null) {
            activity.order.put("adjustPrice", adjustPrice);
        }
        HttpParams params = new HttpParams();
        params.put("formId", 6470131);
        // The whole order, including both edited sub-maps, is serialized into the single json
        // parameter.
        params.put("json", Convert.toJson(activity.order));
        new PostRequest("https://service.example/v1/app/model/doUpsert").params(params)
                .execute(new PlanChangePriceSaveCallback(activity, activity, true));
    }

}
