/*
 * Lists seats under listMap, each a read-only seat number, price and sell type.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 一条售票记录的座位（mvm_order/boxOffice/lookSeat）
 */
public class BeanCalculateDetailSeat {
    private List<ListMapBean> listMap;

    public List<ListMapBean> getListMap() {
        return listMap;
    }

    public static class ListMapBean {
        private String seatNo;
        /**
         * A string, so a total over the seats needs each price parsed.
         */
        private String seatPrice;
        private String sellType;

        public String getSeatNo() {
            return seatNo;
        }

        public String getSeatPrice() {
            return seatPrice;
        }

        public String getSellType() {
            return sellType;
        }
    }
}
