/*
 * Holds values from an initialization response as plain fields, with a getter and setter for each
 * and no other logic. CommonParams reads getUniqueId from the instance AppUtil returns and adds it
 * to the shared request parameters when it is not zero. Every field is null or zero until set,
 * except staticUrl.
 */
package com.teldezo.wscxz.http.response;

public class InitDataResponse {

    private String fileKey;
    /**
     * Sent as decimal text, so 42 becomes "42". An unset value reads as 0, the same as an explicit
     * 0.
     */
    private long uniqueId;
    private String backFace;
    private String face;
    /**
     * Starts as an empty string, so getStaticUrl returns non-null on a new instance, though
     * setStaticUrl(null) can still store null.
     */
    private String staticUrl = "";
    private String protocolUrl;
    /**
     * Both state ints default to 0 when never set, so an absent value reads the same as an
     * explicit 0.
     */
    private int backState;
    private int forceState;

    /**
     * This group and the two below each hold an Id, Sign and Key string; all nine are null until
     * set.
     */
    private String imId;
    private String imSign;
    private String imKey;
    private String payId;
    private String paySign;
    private String payKey;
    private String weId;
    private String weSign;
    private String weKey;

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    /**
     * Any long is accepted, including negative values, which CommonParams sends with a leading
     * minus sign.
     */
    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBackFace() {
        return backFace;
    }

    public void setBackFace(String backFace) {
        this.backFace = backFace;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public int getBackState() {
        return backState;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    public int getForceState() {
        return forceState;
    }

    public void setForceState(int forceState) {
        this.forceState = forceState;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public String getImKey() {
        return imKey;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getWeId() {
        return weId;
    }

    public void setWeId(String weId) {
        this.weId = weId;
    }

    public String getWeSign() {
        return weSign;
    }

    public void setWeSign(String weSign) {
        this.weSign = weSign;
    }

    public String getWeKey() {
        return weKey;
    }

    public void setWeKey(String weKey) {
        this.weKey = weKey;
    }
}
