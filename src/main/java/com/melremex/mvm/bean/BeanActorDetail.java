/*
 * Models one person's full profile in a single DataBean. It has plain string fields for identity,
 * birth and abode places, body measurements, salary range and contacts. Nested lists cover
 * professions, labels, events, productions, photos, achievements, schedule dates, per-type
 * production counts and related people. Events and achievements nest in two levels, a named group
 * holding time tiers that hold entries, while productions come as ProductionTiterListBean groups
 * with a timeNum. Only professionList, personalLabelList, the profession and label fields,
 * totalNum and titleState have setters, and no class here is Serializable.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanActorDetail {
    /**
     * Null when absent; every read goes through getData(), so check it once before touching any
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single picture string, kept apart from photoList.
         */
        private String pictureUrl;
        private String name;
        /**
         * The only DataBean list with a setter besides personalLabelList, so these two lists can
         * be replaced wholesale; after setProfessionList(null), getProfessionList returns null.
         */
        private List<ProfessionListBean> professionList;
        private List<PersonalLabelListBean> personalLabelList;
        /**
         * birthday and the other dates here are strings kept exactly as assigned; nothing parses
         * or validates them.
         */
        private String birthday;
        private String colleges;
        private String alias;
        private String realname;
        private String foreignName;
        private String sex;
        /**
         * Birth place comes twice: as four parts (province, city, county, country) and as the
         * single birthPlace string. Nothing here builds that string from the parts or checks it
         * against them.
         */
        private String birthProvince;
        private String birthCity;
        private String birthCounty;
        private String birthCountry;
        /**
         * Abode place uses the same four-part split as birth place but has no combined string.
         */
        private String obodeProvince;
        private String obodeCity;
        private String obodeCounty;
        private String obodeCountry;
        /**
         * Values come in pairs of a raw field and a name field, as with nation/nationName,
         * bloodType/bloodTypeName and currencyType/currencyName. The two halves are independent,
         * so one can be null while the other is set.
         */
        private String country;
        private String countryName;
        private String nation;
        private String nationName;
        /**
         * Measurements are strings, so any arithmetic needs parsing, which fails on empty text:
         * Integer.parseInt("") throws NumberFormatException.
         */
        private String height;
        private String weight;
        private String bust;
        private String waistline;
        private String hipline;
        private String specialty;
        private String bloodType;
        private String bloodTypeName;
        private String introduction;
        /**
         * video and authorizationUrl are single strings, unlike photoList, which holds
         * PhotoListBean entries with one photoUrl each.
         */
        private String video;
        private String releaseObject;
        private String authorizationUrl;
        /**
         * Each EventTiterListBean has a name and time tiers, and each tier holds ListBeanX
         * entries. Reaching one event takes
         * getEventTiterList().get(i).getTimeTierVOS().get(j).getList().get(k).
         */
        private List<EventTiterListBean> eventTiterList;
        private List<ProductionTiterListBean> productionTiterList;
        private List<PhotoListBean> photoList;
        private List<AchievementTiterListBean> achievementTiterList;
        /**
         * The salary fields are all strings, so amountMin and amountMax must be parsed before
         * comparing them; "9".compareTo("10") is positive.
         */
        private String salaryType;
        private String timeUnit;
        private String amountMin;
        private String amountMax;
        private String currencyType;
        private String currencyName;
        /**
         * Each ScheduleListBean is a single scheduleDate string; the list is null when absent.
         */
        private List<ScheduleListBean> scheduleList;
        /**
         * The contact fields are independent strings, and any of them is null when absent.
         */
        private String linkmanName;
        private String business;
        private String cellphone;
        private String telephone;
        private String wechat;
        private String email;
        private String corporateName;
        /**
         * Per-type production counts; typeNum is a string, and titleState is the only mutable flag
         * in each entry.
         */
        private List<ProductionTypeSumBean> productionTypeSum;
        /**
         * A string, unlike the int counts timeNum and isWin elsewhere in this class.
         */
        private String score;
        private String birthPlace;
        /**
         * Related people; each entry's production list is named production, not productionList as
         * in BeanActorDaoyan.
         */
        private List<PersonnelVOListBean> personnelVOList;
        private String shopId;
        private String userId;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getName() {
            return name;
        }

        public List<ProfessionListBean> getProfessionList() {
            return professionList;
        }

        public void setProfessionList(List<ProfessionListBean> professionList) {
            this.professionList = professionList;
        }

        public List<PersonalLabelListBean> getPersonalLabelList() {
            return personalLabelList;
        }

        public void setPersonalLabelList(List<PersonalLabelListBean> personalLabelList) {
            this.personalLabelList = personalLabelList;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getColleges() {
            return colleges;
        }

        public String getAlias() {
            return alias;
        }

        public String getRealname() {
            return realname;
        }

        public String getForeignName() {
            return foreignName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthProvince() {
            return birthProvince;
        }

        public String getBirthCity() {
            return birthCity;
        }

        public String getBirthCounty() {
            return birthCounty;
        }

        public String getBirthCountry() {
            return birthCountry;
        }

        public String getObodeProvince() {
            return obodeProvince;
        }

        public String getObodeCity() {
            return obodeCity;
        }

        public String getObodeCounty() {
            return obodeCounty;
        }

        public String getObodeCountry() {
            return obodeCountry;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getNation() {
            return nation;
        }

        public String getNationName() {
            return nationName;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getBust() {
            return bust;
        }

        public String getWaistline() {
            return waistline;
        }

        public String getHipline() {
            return hipline;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getBloodType() {
            return bloodType;
        }

        public String getBloodTypeName() {
            return bloodTypeName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getVideo() {
            return video;
        }

        public String getReleaseObject() {
            return releaseObject;
        }

        public String getAuthorizationUrl() {
            return authorizationUrl;
        }

        public List<EventTiterListBean> getEventTiterList() {
            return eventTiterList;
        }

        public List<ProductionTiterListBean> getProductionTiterList() {
            return productionTiterList;
        }

        public List<PhotoListBean> getPhotoList() {
            return photoList;
        }

        public List<AchievementTiterListBean> getAchievementTiterList() {
            return achievementTiterList;
        }

        public String getSalaryType() {
            return salaryType;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public String getAmountMin() {
            return amountMin;
        }

        public String getAmountMax() {
            return amountMax;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public List<ScheduleListBean> getScheduleList() {
            return scheduleList;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public String getBusiness() {
            return business;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getEmail() {
            return email;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public List<ProductionTypeSumBean> getProductionTypeSum() {
            return productionTypeSum;
        }

        public String getScore() {
            return score;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        public List<PersonnelVOListBean> getPersonnelVOList() {
            return personnelVOList;
        }

        public String getShopId() {
            return shopId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Achievement groups mirror the event groups, but their tiers, TimeTierVOSBeanX, add a
         * timeName that the event tiers (TimeTierVOSBean) lack.
         */
        public static class AchievementTiterListBean {
            private String name;
            private List<TimeTierVOSBeanX> timeTierVOS;

            public String getName() {
                return name;
            }

            public List<TimeTierVOSBeanX> getTimeTierVOS() {
                return timeTierVOS;
            }

            public static class TimeTierVOSBeanX {
                private String timeName;
                private List<ListBeanXX> list;

                public String getTimeName() {
                    return timeName;
                }

                public List<ListBeanXX> getList() {
                    return list;
                }

                public static class ListBeanXX {
                    private String achievementTime;
                    private String achievementType;
                    private String projectName;
                    private String opusName;
                    private String achievementName;
                    /**
                     * An int, so an absent value reads as 0, the same as an explicit 0.
                     */
                    private int isWin;

                    public String getAchievementTime() {
                        return achievementTime;
                    }

                    public String getAchievementType() {
                        return achievementType;
                    }

                    public String getProjectName() {
                        return projectName;
                    }

                    public String getOpusName() {
                        return opusName;
                    }

                    public String getAchievementName() {
                        return achievementName;
                    }

                    public int getIsWin() {
                        return isWin;
                    }
                }
            }
        }

        public static class EventTiterListBean {
            private String name;
            private List<TimeTierVOSBean> timeTierVOS;

            public String getName() {
                return name;
            }

            public List<TimeTierVOSBean> getTimeTierVOS() {
                return timeTierVOS;
            }

            /**
             * Has only a list and no timeName, so an event tier carries no label of its own.
             */
            public static class TimeTierVOSBean {
                private List<ListBeanX> list;

                public List<ListBeanX> getList() {
                    return list;
                }

                /**
                 * Event entries keep type, time and description as strings, and tiers keep their
                 * list order as stored.
                 */
                public static class ListBeanX {
                    private String eventType;
                    private String eventTime;
                    private String eventDescription;

                    public String getEventType() {
                        return eventType;
                    }

                    public String getEventTime() {
                        return eventTime;
                    }

                    public String getEventDescription() {
                        return eventDescription;
                    }
                }
            }
        }

        /**
         * Setters for both fields let a caller edit a label in place. Because getPersonalLabelList
         * returns the stored list, the edit is seen by every holder of this DataBean.
         */
        public static class PersonalLabelListBean {
            private String labelName;
            private String labelId;

            public String getLabelName() {
                return labelName;
            }

            public String getLabelId() {
                return labelId;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }
        }

        public static class PersonnelVOListBean {
            private String name;
            private String pictureUrl;
            private String productionSum;
            private List<ProductionBean> production;
            private String personnelId;

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getProductionSum() {
                return productionSum;
            }

            public List<ProductionBean> getProduction() {
                return production;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            /**
             * Holds only a productionName, the same shape as BeanActorDaoyan's ProductionListBean
             * but a different type.
             */
            public static class ProductionBean {
                private String productionName;

                public String getProductionName() {
                    return productionName;
                }
            }
        }

        public static class PhotoListBean {
            private String photoUrl;

            public String getPhotoUrl() {
                return photoUrl;
            }
        }

        /**
         * One production group: list holds its ListBean rows, and timeNum is an int that reads 0
         * when absent. Nothing links timeNum to list.size().
         */
        public static class ProductionTiterListBean {
            private List<ListBean> list;
            private int timeNum;

            public List<ListBean> getList() {
                return list;
            }

            public int getTimeNum() {
                return timeNum;
            }

            /**
             * Each row has both productionType and productionTypeName, and both categoryId and
             * categoryName, as independent strings.
             */
            public static class ListBean {
                private String showTime;
                private String prortagonistName;
                private String directorName;
                private String productionName;
                private String productionTypeName;
                private String productionType;
                private String portrayRole;
                private String categoryId;
                private String categoryName;
                private String stillsUrl;
                /**
                 * The only ListBean field with a setter, so it can be rewritten after loading; it
                 * is a string, so a count must be parsed before arithmetic.
                 */
                private String totalNum;
                private String source;
                private String personnelId;
                private String productionId;

                public String getShowTime() {
                    return showTime;
                }

                public String getPrortagonistName() {
                    return prortagonistName;
                }

                public String getDirectorName() {
                    return directorName;
                }

                public String getProductionName() {
                    return productionName;
                }

                public String getProductionTypeName() {
                    return productionTypeName;
                }

                public String getProductionType() {
                    return productionType;
                }

                public String getPortrayRole() {
                    return portrayRole;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getStillsUrl() {
                    return stillsUrl;
                }

                public String getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(String totalNum) {
                    this.totalNum = totalNum;
                }

                public String getSource() {
                    return source;
                }

                public String getPersonnelId() {
                    return personnelId;
                }

                public String getProductionId() {
                    return productionId;
                }
            }
        }

        public static class ProductionTypeSumBean {
            private String id;
            /**
             * Starts false on each instance and changes only through setTitleState. The object is
             * returned by reference, so a flag flipped for one view stays flipped for any other
             * code reading this DataBean.
             */
            private boolean titleState;
            private String name;
            private String typeNum;

            public String getId() {
                return id;
            }

            public void setTitleState(boolean titleState) {
                this.titleState = titleState;
            }

            public boolean isTitleState() {
                return titleState;
            }

            public String getName() {
                return name;
            }

            public String getTypeNum() {
                return typeNum;
            }
        }

        /**
         * Unlike AllBoxBean.ProfessionListBean, this class exposes categoryName and categoryId
         * through both getters and setters and has no name or id field.
         */
        public static class ProfessionListBean {
            private String categoryName;
            private String categoryId;

            public String getCategoryName() {
                return categoryName;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }
        }

        /**
         * A schedule entry is one date string, kept as is even when empty.
         */
        public static class ScheduleListBean {
            private String scheduleDate;

            public String getScheduleDate() {
                return scheduleDate;
            }
        }
    }
}
