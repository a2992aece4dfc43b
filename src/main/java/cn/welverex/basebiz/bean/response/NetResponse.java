package cn.welverex.basebiz.bean.response;

/**
 * 服务器返回的完整包装：code、message 和 data。
 * Used where a cached raw body is parsed by hand; the Retrofit calls unwrap data themselves.
 */
public class NetResponse<T> {

    private int code;
    private String message;
    private T data;

    public T getData() {
        return data;
    }
}
