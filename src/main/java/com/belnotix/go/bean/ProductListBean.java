/*
 * Holds one page of product listing data: a Total count and a list of lightweight product entries
 * defined by the nested class.
 */
package com.belnotix.go.bean;

import java.util.List;

public class ProductListBean {

    /**
     * Set independently of ProductList; nothing keeps it equal to the list size, so the two can
     * differ.
     */
    public int Total;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    public List<ProductListChildBean> ProductList;

    public List<ProductListChildBean> getProductList() {
        return ProductList;
    }

    public int getTotal() {
        return Total;
    }

    public void setProductList(List<ProductListChildBean> ProductList) {
        this.ProductList = ProductList;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Static, so entries can be built without an outer instance. It carries a subset of the fields
     * of ProductDetailBean under the same names, all as strings.
     */
    public static class ProductListChildBean {

        /**
         * BorrowRate and MaxBorrow are unparsed text here, as in the detail holder.
         */
        public String BorrowRate;
        public String CpProductIcon;
        public String CpProductId;
        public String CpProductName;
        public String Desc;
        public String LendingTime;
        public String MaxBorrow;

        public String getBorrowRate() {
            return BorrowRate;
        }

        public String getCpProductIcon() {
            return CpProductIcon;
        }

        public String getCpProductId() {
            return CpProductId;
        }

        public String getCpProductName() {
            return CpProductName;
        }

        public String getDesc() {
            return Desc;
        }

        public String getLendingTime() {
            return LendingTime;
        }

        public String getMaxBorrow() {
            return MaxBorrow;
        }

        public void setBorrowRate(String BorrowRate) {
            this.BorrowRate = BorrowRate;
        }

        public void setCpProductIcon(String CpProductIcon) {
            this.CpProductIcon = CpProductIcon;
        }

        public void setCpProductId(String CpProductId) {
            this.CpProductId = CpProductId;
        }

        public void setCpProductName(String CpProductName) {
            this.CpProductName = CpProductName;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setLendingTime(String LendingTime) {
            this.LendingTime = LendingTime;
        }

        public void setMaxBorrow(String MaxBorrow) {
            this.MaxBorrow = MaxBorrow;
        }
    }
}
