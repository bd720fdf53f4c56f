package cn.ta.sdk.openadsdk;

/**
 * Error code and message, both set only in the constructor.
 */
public class CSJAdError {

    private int code;
    private String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
