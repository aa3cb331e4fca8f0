/*
 * Carries a response status code and message with getters, setters and a toString, plus named
 * status values: 0 for success, 500 for error, and 3000 to 3004 for exception kinds.
 */
package app.network;

public class BaseModel {
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_ERROR = 500;
    /**
     * The exception kinds form a block starting at 3000, each specific kind one above the last.
     */
    public static final int STATE_EXCEPTION = 3000;
    public static final int STATE_EXCEPTION_UNLOGIN = 3001;
    public static final int STATE_EXCEPTION_PARAM = 3002;
    public static final int STATE_EXCEPTION_CODE = 3003;
    public static final int STATE_EXCEPTION_NOUSER = 3004;

    public int ResponseCode;
    public String ResponseMessage;

    public int getResponseCode() {
        return ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "responseCode=" + ResponseCode +
                ", responseMessage='" + ResponseMessage + '\'' +
                '}';
    }
}
