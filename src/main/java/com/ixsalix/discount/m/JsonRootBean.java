/*
 * Wrapper holding a request id and a nested Data object, read and written only through getters and
 * setters.
 */
package com.ixsalix.discount.m;

public class JsonRootBean {

    private String request_id;
    private Data data;
    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
    public String getRequest_id() {
        return request_id;
    }

    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

}
