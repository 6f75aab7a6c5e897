/*
 * Pairs two id strings in one Serializable value, with nothing beyond getters and setters.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanCinemaIdTheaterId implements Serializable {
    /**
     * Package-private fields, so same-package code can assign them directly. equals is not
     * overridden, so two instances with the same ids are not equal.
     */
    String cinamaId;
    String theaterId;

    public BeanCinemaIdTheaterId(String cinamaId, String theaterId) {
        this.cinamaId = cinamaId;
        this.theaterId = theaterId;
    }

    public String getCinamaId() {
        return cinamaId;
    }

    public void setCinamaId(String cinamaId) {
        this.cinamaId = cinamaId;
    }

    public String getTheaterId() {
        return theaterId;
    }

    public void setTheaterId(String theaterId) {
        this.theaterId = theaterId;
    }
}
