/*
 * Each show() call builds a new AlertDialog of NumberPicker columns, and its confirm button
 * reports the selected indexes. The library instead draws its own wheel views and, by default,
 * slides them in over the activity's content rather than showing a dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (library not served here): a dialog with up
 * to three linked NumberPicker columns (the second lists the items of the first's selection, the
 * third those of the first two) and a confirm button that reports the selected indexes. Items are
 * shown by IPickerViewData.getPickerViewText(), else by toString(). The centre text colour and
 * size apply on API 29+ (NumberPicker has no setters before); the divider colour is not applied.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int textColorCenter;
    private final int contentTextSize;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private NumberPicker column1;
    private NumberPicker column2;
    private NumberPicker column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        final LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        // Each show() call creates new pickers that start at index 0, so a selection does not
        // carry over to the next show() as it does with the library's reused wheels.
        column1 = newColumn(root);
        column2 = newColumn(root);
        column3 = newColumn(root);

        fill(column1, options1Items);
        refreshColumn2();
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshColumn2();
            }
        });
        column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshColumn3();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(selected(column1), selected(column2), selected(column3), root);
                        }
                    }
                })
                .setNegativeButton("取消", null);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    private NumberPicker newColumn(LinearLayout root) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColorCenter != 0) {
                picker.setTextColor(textColorCenter);
            }
            if (contentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        root.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void refreshColumn2() {
        int o1 = selected(column1);
        List<T> items = options2Items != null && o1 >= 0 && o1 < options2Items.size() ? options2Items.get(o1) : null;
        fill(column2, items);
        refreshColumn3();
    }

    private void refreshColumn3() {
        int o1 = selected(column1);
        int o2 = selected(column2);
        List<T> items = null;
        if (options3Items != null && o1 >= 0 && o1 < options3Items.size()) {
            List<List<T>> level = options3Items.get(o1);
            if (level != null && o2 >= 0 && o2 < level.size()) {
                items = level.get(o2);
            }
        }
        fill(column3, items);
    }

    /** Shows the items in the column, keeping the old index where it still fits. */
    private void fill(NumberPicker picker, List<T> items) {
        int keep = picker.getValue();
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setVisibility(items == null ? View.GONE : View.INVISIBLE);
            picker.setTag(Boolean.FALSE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.min(Math.max(keep, 0), labels.length - 1));
        picker.setVisibility(View.VISIBLE);
        picker.setTag(Boolean.TRUE);
    }

    private static int selected(NumberPicker picker) {
        return picker != null && Boolean.TRUE.equals(picker.getTag()) ? picker.getValue() : 0;
    }

    private static String label(Object item) {
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item == null ? "" : item.toString();
    }
}
