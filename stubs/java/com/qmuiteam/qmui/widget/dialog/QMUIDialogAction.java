/** Stand-in for QMUI 1.x's QMUIDialogAction (library not served here): one button of a QMUIDialog and its click callback. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    final CharSequence mText;
    final ActionListener mListener;

    QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    public interface ActionListener {

        /** index is the action's position in the order the actions were added. */
        void onClick(QMUIDialog dialog, int index);
    }
}
