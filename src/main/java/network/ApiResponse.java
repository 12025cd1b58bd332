package network;

/**
 * The server's reply envelope: result ("success" or not), code ("00" success, "05" session expired,
 * others per call), message for the user, and data. Gson fills data as plain maps, lists or
 * strings; callers turn it back into JSON with Gson to read it.
 */
public class ApiResponse {
    public String result;
    public String code;
    public String message;
    public Object data;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
