package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CancelAdapt (library not served here): a marker interface. An
 * Activity that implements it asks not to have its screen density adapted. This stand-in does no
 * density adaptation, so nothing reads the marker.
 */
public interface CancelAdapt {
}
