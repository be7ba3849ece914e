/*
 * Shows a selected text with an arrow, and opens a popup list of SpinnerModel options below itself
 * when tapped. The (Context, AttributeSet) constructor inflates the header and finds the text,
 * arrow and clickable container. setMyData then stores the options, builds the adapter and wires
 * the container's click to showWindow. Picking a row stores that model, shows its value, calls the
 * registered ChoiceItem and dismisses the popup; setSpinnerModel does the same without the popup.
 */
package com.evdelia.education.trusteeship.widget.spinner;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;

import java.util.ArrayList;

/**
 * 自定义选择器
 */
public class SpinnerView extends LinearLayout {
    private ImageView mSpinnerImag;//箭头图片
    private TextView mSpinnerText;//显示内容

    private ListView listView;//下拉列表
    private PopupWindow popupWindow;//弹窗
    private MySpinnerAdapter adapter;//适配器
    private LinearLayout layout;
    /**
     * Rows map to this list by position; setMyData replaces this reference with the caller's list
     * rather than copying it.
     */
    private ArrayList<SpinnerModel> listData = new ArrayList<>();//选项数据
    private ChoiceItem choiceItem;//选项选中回调
    /**
     * Null until a row is picked or setSpinnerModel is called.
     */
    private SpinnerModel spinnerModel;//当前选中项
    //所在组件
    private RelativeLayout relativeLayout;
    //当前的上下文
    private Context context;
    //是否可用
    private boolean enabled = true;

    /**
     * Does not inflate the header, so the text, arrow and container fields stay null, and the
     * text, icon, data and background methods here need the two-argument constructor.
     */
    public SpinnerView(Context context) {
        super(context);
        this.context = context;
    }


    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //加载Layout布局设置文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //使用View对象,直接获取到组件
        inflater.inflate(R.layout.spinner_head_layout, this);

        mSpinnerText = (TextView) findViewById(R.id.text_spinner);
        mSpinnerImag = (ImageView) findViewById(R.id.image_spinner);
        //事件
        relativeLayout = (RelativeLayout) findViewById(R.id.spinner_id_rl);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Only showWindow reads this flag, and it is not passed on to LinearLayout.setEnabled, so taps
     * still arrive but the popup refuses to open.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // 回掉接口
    public interface ChoiceItem {
        void itemListener(SpinnerModel spinnerModel);
    }

    /**
     * 注册选项选中的监听
     *
     * @param choiceItem
     */
    public void registerListener(ChoiceItem choiceItem) {
        this.choiceItem = choiceItem;
    }

    /**
     * 未选择时的标题文本
     */
    public void setHintTxt(String text) {
        mSpinnerText.setHint(text);
    }

    /**
     * 提示显示的文本
     *
     * @param txt
     */
    public void setTxt(String txt) {
        mSpinnerText.setText(txt);
    }

    /**
     * 文本内容
     */
    public String getTxt() {
        return mSpinnerText.getText().toString();
    }

    /**
     * 下拉列表选项数据，为null时点击不再弹出
     *
     * @param data
     */
    public void setMyData(ArrayList<SpinnerModel> data) {
        // Null keeps the previous list and adapter but removes the click listener, so tapping no
        // longer opens the popup.
        if (data != null) {
            this.listData = data;
            //适配器
            adapter = new MySpinnerAdapter(context, listData);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWindow(v);
                }
            });
        } else {
            relativeLayout.setOnClickListener(null);
        }
    }

    /**
     * 弹窗
     *
     * @param v
     */
    public void showWindow(View v) {
        if (!enabled) {
            return;
        }
        // A fresh layout and PopupWindow are built on every call; nothing from an earlier popup is
        // reused.
        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.spinner_layout, null);
        listView = (ListView) layout.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        //设置下拉框宽度
        popupWindow = new PopupWindow(v);
        // Width follows this view's current width; height is a fixed 300 pixels however many
        // options there are.
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(300);
        // The background, outside touches and focus together let a tap outside the popup or the
        // back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(v, 0, 0);
        //单条item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listData, the list the adapter was built from, so a tap on row
                // 2 yields listData.get(2).
                spinnerModel = listData.get(position);
                mSpinnerText.setText(spinnerModel.value);
                if (choiceItem != null) {
                    choiceItem.itemListener(spinnerModel);
                }
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

    }

    public SpinnerModel getSpinnerModel() {
        return spinnerModel;
    }

    /**
     * 设置内容
     *
     * @param model
     */
    public void setSpinnerModel(SpinnerModel model) {
        // model must be non-null, since its value is read at once; the listener fires just as for
        // a user pick.
        this.spinnerModel = model;
        mSpinnerText.setText(spinnerModel.value);
        if (choiceItem != null) {
            choiceItem.itemListener(spinnerModel);
        }
    }

    /**
     * 设置背景
     *
     * @param src
     */
    public void setMBackgroundResource(int src) {
        relativeLayout.setBackgroundResource(src);
        // A zero resource also clears the arrow image through setRightIcon(0).
        if (src == 0) {
            setRightIcon(0);
        }
    }

    /**
     * 右边图标，设置为0不显示
     *
     * @param resid
     */
    public void setRightIcon(int resid) {
        mSpinnerImag.setImageResource(resid);
    }
}
