/*
 * Plain data holder for one product's full record. It is exposed both as public fields and through
 * getters and setters that read and write those fields directly, with no checks.
 */
package com.belnotix.go.bean;

public class ProductDetailBean {

    /**
     * Held as a string, the same type used for this id in the list and banner holders.
     */
    public String CpProductId;
    public String CpProductIcon;
    public String CpProductName;
    /**
     * The rate, borrow amounts and terms are kept as strings, not numbers, so no parsing or range
     * check happens here. Code doing arithmetic must parse them and handle null or non-numeric
     * text itself.
     */
    public String BorrowRate;
    public String MaxBorrow;
    public String MinTerm;
    public String MaxTerm;
    /**
     * Also raw text; this class fixes no unit or format for it.
     */
    public String LendingTime;
    public String Desc;
    public String Remark;
    public String UpdateTime;
    /**
     * Status, CpProductType and CpId are the only int fields. They default to 0 when never set, so
     * 0 cannot be told apart from a missing value.
     */
    public int Status;
    public String CpProductNo;
    public int CpProductType;
    public String BundleId;
    public int CpId;
    /**
     * Kept exactly as given; nothing here checks that it is a well-formed link.
     */
    public String CpProductLink;
    /**
     * Like UpdateTime, stored as unparsed text, so any ordering by time needs parsing elsewhere.
     */
    public String CreateTime;
    /**
     * Declared apart from MaxBorrow but with the same string type; nothing here enforces that it
     * is no larger than MaxBorrow.
     */
    public String MinBorrow;

    public String getCpProductId() {
        return CpProductId;
    }

    public String getCpProductIcon() {
        return CpProductIcon;
    }

    public String getCpProductName() {
        return CpProductName;
    }

    public String getBorrowRate() {
        return BorrowRate;
    }

    public String getMaxBorrow() {
        return MaxBorrow;
    }

    public String getMinTerm() {
        return MinTerm;
    }

    public String getMaxTerm() {
        return MaxTerm;
    }

    public String getLendingTime() {
        return LendingTime;
    }

    public String getDesc() {
        return Desc;
    }

    public String getRemark() {
        return Remark;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public int getStatus() {
        return Status;
    }

    public String getCpProductNo() {
        return CpProductNo;
    }

    public int getCpProductType() {
        return CpProductType;
    }

    public String getBundleId() {
        return BundleId;
    }

    public int getCpId() {
        return CpId;
    }

    public String getCpProductLink() {
        return CpProductLink;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getMinBorrow() {
        return MinBorrow;
    }

    public void setCpProductId(String CpProductId) {
        this.CpProductId = CpProductId;
    }

    public void setCpProductIcon(String CpProductIcon) {
        this.CpProductIcon = CpProductIcon;
    }

    public void setCpProductName(String CpProductName) {
        this.CpProductName = CpProductName;
    }

    public void setBorrowRate(String BorrowRate) {
        this.BorrowRate = BorrowRate;
    }

    public void setMaxBorrow(String MaxBorrow) {
        this.MaxBorrow = MaxBorrow;
    }

    public void setMinTerm(String MinTerm) {
        this.MinTerm = MinTerm;
    }

    public void setMaxTerm(String MaxTerm) {
        this.MaxTerm = MaxTerm;
    }

    public void setLendingTime(String LendingTime) {
        this.LendingTime = LendingTime;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setCpProductNo(String CpProductNo) {
        this.CpProductNo = CpProductNo;
    }

    public void setCpProductType(int CpProductType) {
        this.CpProductType = CpProductType;
    }

    public void setBundleId(String BundleId) {
        this.BundleId = BundleId;
    }

    public void setCpId(int CpId) {
        this.CpId = CpId;
    }

    public void setCpProductLink(String CpProductLink) {
        this.CpProductLink = CpProductLink;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setMinBorrow(String MinBorrow) {
        this.MinBorrow = MinBorrow;
    }
}
