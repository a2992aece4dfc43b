/*
 * Declares an empty contract interface with no Model or View members.
 */
package cn.welverex.lzm.express.mvp.contract;

public interface CommonListContact {
}
