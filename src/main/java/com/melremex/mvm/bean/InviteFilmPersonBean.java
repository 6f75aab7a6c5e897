/*
 * Serializable nested response of recruitments and candidate people: data holds one BeanBean whose
 * recruitList gives, per recruitment, an id, a recommend title and a personnelVOList. Each person
 * has an id, a picture URL, a name, a production count and a list of production names. The select
 * flag on each person is the only mutable field, so chosen people are marked in place and later
 * found by walking recruitList and then each personnelVOList.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class InviteFilmPersonBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private BeanBean bean;

        public BeanBean getBean() {
            return bean;
        }

        public static class BeanBean implements Serializable {
            private List<RecruitListBean> recruitList;

            public List<RecruitListBean> getRecruitList() {
                return recruitList;
            }

            public static class RecruitListBean implements Serializable {
                /**
                 * The getter returns this list itself, so toggling select on an element reached
                 * through getPersonnelVOList changes this bean.
                 */
                private List<PersonnelVOListBean> personnelVOList;
                private String recruitId;
                private String recommendTitle;

                public List<PersonnelVOListBean> getPersonnelVOList() {
                    return personnelVOList;
                }

                public String getRecruitId() {
                    return recruitId;
                }

                public String getRecommendTitle() {
                    return recommendTitle;
                }

                public static class PersonnelVOListBean implements Serializable {
                    /**
                     * Starts false. Each person object has its own flag, so the same personnelId
                     * listed under two recruitments carries two independent flags.
                     */
                    private boolean select;
                    private String personnelId;
                    private String pictureUrl;
                    private String name;
                    /**
                     * A String kept apart from the production list; nothing in the class ties it
                     * to production.size().
                     */
                    private String productionSum;
                    private List<ProductionBean> production;

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    public String getPersonnelId() {
                        return personnelId;
                    }

                    public String getPictureUrl() {
                        return pictureUrl;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getProductionSum() {
                        return productionSum;
                    }

                    public List<ProductionBean> getProduction() {
                        return production;
                    }

                    /**
                     * Holds only a production name. It is Serializable because serializing a
                     * person also serializes its production list.
                     */
                    public static class ProductionBean implements Serializable {
                        private String productionName;

                        public String getProductionName() {
                            return productionName;
                        }
                    }
                }
            }
        }
    }
}
