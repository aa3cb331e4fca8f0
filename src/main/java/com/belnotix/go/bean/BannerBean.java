/*
 * Plain data holder for one banner entry, with public fields plus matching getters and setters and
 * no logic of its own.
 */
package com.belnotix.go.bean;

public class BannerBean {

    /**
     * String fields, including the two times and CpProductId, are kept as raw text with no parsing
     * or checks; unset strings stay null and unset ints stay 0.
     */
    public String BannerIcon;
    public String CpProductName;
    public String CreateTime;
    public int Id;
    public String UpdateTime;
    /**
     * Held as text rather than an int, unlike Id and VestId, so callers must compare it as a
     * string.
     */
    public String CpProductId;
    public int VestId;

    public String getBannerIcon() {
        return BannerIcon;
    }

    public String getCpProductName() {
        return CpProductName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getCpProductId() {
        return CpProductId;
    }

    public int getVestId() {
        return VestId;
    }

    public void setBannerIcon(String BannerIcon) {
        this.BannerIcon = BannerIcon;
    }

    public void setCpProductName(String CpProductName) {
        this.CpProductName = CpProductName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setCpProductId(String CpProductId) {
        this.CpProductId = CpProductId;
    }

    public void setVestId(int VestId) {
        this.VestId = VestId;
    }
}
