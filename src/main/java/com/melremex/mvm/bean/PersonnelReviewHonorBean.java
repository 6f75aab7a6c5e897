/*
 * Groups honor entries in three levels: named groups in data, time tiers inside each group, and
 * entries inside each tier, so reaching one entry goes through data, then timeTierVOS, then list.
 * None of these classes implements Serializable, so handing an instance to ObjectOutputStream
 * throws NotSerializableException.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 影人审核-荣誉成就（按类型、时间两级分组） */
public class PersonnelReviewHonorBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Each level's list is null when absent, so a walk down the three levels needs a null
         * check at every step.
         */
        private List<TimeTierVOSBean> timeTierVOS;

        public String getName() {
            return name;
        }

        public List<TimeTierVOSBean> getTimeTierVOS() {
            return timeTierVOS;
        }

        public static class TimeTierVOSBean {
            private String timeName;
            private List<ListBean> list;

            public String getTimeName() {
                return timeName;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String projectName;
                private String opusName;
                private String achievementName;
                /** 0-提名 1-获奖 */
                private int isWin;

                public String getProjectName() {
                    return projectName;
                }

                public String getOpusName() {
                    return opusName;
                }

                public String getAchievementName() {
                    return achievementName;
                }

                /**
                 * Because the field is an int with no initializer, a missing value returns 0,
                 * which reads the same as the first listed code and not as unknown.
                 */
                public int getIsWin() {
                    return isWin;
                }
            }
        }
    }
}
