package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData (wheelview module; library not served here):
 * an item that gives the text the picker shows for it. Items without it are shown by toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
