package cn.welverex.basebiz.mvp.contract;

/**
 * Empty interface; AddressInfoView extends it and gains no methods from it.
 */
public interface BaseView {
}
