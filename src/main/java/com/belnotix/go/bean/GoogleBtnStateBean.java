/*
 * Plain data holder for one state record with public fields and matching getters and setters,
 * doing no validation or conversion.
 */
package com.belnotix.go.bean;

public class GoogleBtnStateBean {

    /**
     * Both times are raw strings with no parsing.
     */
    public String CreateTime;
    /**
     * Stored as a plain int; nothing here limits it to 0 or 1 or turns it into a boolean, so
     * callers decide what each value means.
     */
    public int IsClick;
    public String Remark;
    public String UpdateTime;
    public String VestApk;
    /**
     * Defaults to 0 when never set.
     */
    public int VestId;
    public String VestName;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getIsClick() {
        return IsClick;
    }

    public String getRemark() {
        return Remark;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getVestApk() {
        return VestApk;
    }

    public int getVestId() {
        return VestId;
    }

    public String getVestName() {
        return VestName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setIsClick(int IsClick) {
        this.IsClick = IsClick;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setVestApk(String VestApk) {
        this.VestApk = VestApk;
    }

    public void setVestId(int VestId) {
        this.VestId = VestId;
    }

    public void setVestName(String VestName) {
        this.VestName = VestName;
    }
}
