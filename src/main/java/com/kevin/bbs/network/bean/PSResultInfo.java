package com.kevin.bbs.network.bean;

/**
 * A reply of the site's interface: the return code, the raw text and the object parsed from it.
 */
public class PSResultInfo {
    private int returnCode;
    private String returnMessage;
    private Object resultObj;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public Object getResultObj() {
        return resultObj;
    }

    public void setResultObj(Object resultObj) {
        this.resultObj = resultObj;
    }
}
