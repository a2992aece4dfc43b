/*
 * Inflates a labelled form row that either takes free text input or shows selector text, with the
 * mode chosen once at construction from the viewType attribute. init reads the attributes,
 * inflates the layout into this view, finds the four children and sets their visibility. The
 * setters and getInputContent then act on those children, each guarded against the null fields
 * left when the view is created without attributes.
 */
package cn.welverex.commom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.sdk.R;

public class LzmInputSelectorView extends ConstraintLayout {
    private TextView mTypeTitleTv;
    private TextView mSelectorTv;
    private EditText mInputEt;
    private ImageView mBackIv;


    public LzmInputSelectorView(Context context) {
        this(context, null);
    }

    public LzmInputSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LzmInputSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LzmInputSelectorView);
        // viewType 0, which is also the default, selects input mode and shows the edit text and
        // the back icon; any other value shows the selector text and hides both.
        int type = typedArray.getInteger(R.styleable.LzmInputSelectorView_viewType, 0);
        LayoutInflater.from(context).inflate(R.layout.lzm_input_selector_layout, this, true);
        mTypeTitleTv = findViewById(R.id.type_title_tv);
        mSelectorTv = findViewById(R.id.select_tv);
        mInputEt = findViewById(R.id.input_et);
        mBackIv = findViewById(R.id.back_iv);
        if (type == 0) {
            mInputEt.setVisibility(VISIBLE);
            mSelectorTv.setVisibility(GONE);
            mBackIv.setVisibility(VISIBLE);
        } else {
            mInputEt.setVisibility(GONE);
            mSelectorTv.setVisibility(VISIBLE);
            mBackIv.setVisibility(GONE);
        }
        boolean isClick = typedArray.getBoolean(R.styleable.LzmInputSelectorView_back, true);
        // Without a type_title resource, the label falls back to a fixed default text in Chinese.
        int typeTitleResId = typedArray.getResourceId(R.styleable.LzmInputSelectorView_type_title, 0);
        if (typeTitleResId != 0) {
            mTypeTitleTv.setText(typeTitleResId);
        } else {
            mTypeTitleTv.setText("服务分类");
        }
        typedArray.recycle();
    }

    public void setTypeTitle(String type) {
        if (mTypeTitleTv != null) {
            mTypeTitleTv.setText(type);
        }
    }

    /**
     * Content and hint share one text view and differ only in color, c4 for a chosen value and c7
     * for the placeholder, so callers switch between them by which setter they call.
     */
    public void setSelectorContext(String str) {
        if (mSelectorTv != null) {
            mSelectorTv.setTextColor(getContext().getResources().getColor(R.color.c4));
            mSelectorTv.setText(str);
        }
    }

    public void setSelectorHint(String str) {
        if (mSelectorTv != null) {
            mSelectorTv.setTextColor(getContext().getResources().getColor(R.color.c7));
            mSelectorTv.setText(str);
        }
    }

    public void setInputHint(String str) {
        if (mInputEt != null) {
            mInputEt.setHint(str);
        }
    }

    /**
     * Returns an empty string rather than null when the view was never inflated; in selector mode
     * the edit text is hidden but still returns whatever it holds.
     */
    public String getInputContent() {
        if (mInputEt != null) {
            return mInputEt.getText().toString();
        }
        return "";
    }
}
