/*
 * Wraps a list of named parameter entries under data.list. Each entry keeps an id, a name and a
 * boolean state, and state is the one field with a setter, so callers can toggle it in place after
 * the list is loaded.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanScriptVersion {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private boolean state;
            private String paraName;
            private String paraId;

            public void setState(boolean state) {
                this.state = state;
            }

            public boolean isState() {
                return state;
            }

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }
    }
}
