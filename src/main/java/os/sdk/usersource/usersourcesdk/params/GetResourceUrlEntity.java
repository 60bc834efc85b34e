/*
 * A plain bean for a response carrying a code, a numeric data value and an error message.
 */
package os.sdk.usersource.usersourcesdk.params;

public class GetResourceUrlEntity {

    private int code;
    private Long data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, because the field is a boxed Long while the setter
     * takes a primitive long.
     */
    public Long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
