/*
 * Plain data holder for one user record with public fields and pass-through getters and setters.
 */
package com.belnotix.go.bean;

public class UserBean {

    /**
     * Both times are unparsed strings.
     */
    public String CreateTime;
    /**
     * Device identifier kept as a string with no format check.
     */
    public String Imei;
    public String UpdateTime;
    /**
     * Text, not a number, and stays null until set.
     */
    public String UserId;
    public String UserName;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getImei() {
        return Imei;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setImei(String Imei) {
        this.Imei = Imei;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
