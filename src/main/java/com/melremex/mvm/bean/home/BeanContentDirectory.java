/*
 * Holds a status, message and messageDate envelope around one DataBean that stores several price
 * and state strings and two lists of WorksSectionListBean entries. Each class is a mutable holder
 * with getters and setters that assign or return fields directly, with no validation or
 * conversion. All three levels implement Serializable, so one instance carries its whole nested
 * tree through Java serialization. Every field starts as null; a getter returns exactly the last
 * value set.
 */
package com.melremex.mvm.bean.home;

import java.io.Serializable;
import java.util.List;

public class BeanContentDirectory implements Serializable {

    /**
     * Null until setData is called; callers must check it before reading nested lists.
     */
    private DataBean data;
    private String message;
    private String messageDate;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {
        /**
         * Prices are Strings, and this class does no arithmetic on them; a caller comparing "9.9"
         * with "10" as text gets the reverse of the numeric order.
         */
        private String originalPrice;
        private String pagePrice;
        private String sectionPrice;
        /**
         * isBought and tryType are also text flags, so equality checks must use equals rather than
         * a boolean test.
         */
        private String isBought;
        private String tryType;

        public String getPagePrice() {
            return pagePrice;
        }

        public void setPagePrice(String pagePrice) {
            this.pagePrice = pagePrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getSectionPrice() {
            return sectionPrice;
        }

        public void setSectionPrice(String sectionPrice) {
            this.sectionPrice = sectionPrice;
        }

        public String getIsBought() {
            return isBought;
        }

        public void setIsBought(String isBought) {
            this.isBought = isBought;
        }

        public String getTryType() {
            return tryType;
        }

        public void setTryType(String tryType) {
            this.tryType = tryType;
        }

        /**
         * Both lists use the same element type, so page entries and section entries share one
         * shape. Each stays null until set, and the setter keeps the caller's list reference
         * without copying it.
         */
        private List<WorksSectionListBean> worksSectionList;
        private List<WorksSectionListBean> worksPageList;

        public List<WorksSectionListBean> getWorksPageList() {
            return worksPageList;
        }

        public void setWorksPageList(List<WorksSectionListBean> worksPageList) {
            this.worksPageList = worksPageList;
        }

        public List<WorksSectionListBean> getWorksSectionList() {
            return worksSectionList;
        }

        public void setWorksSectionList(List<WorksSectionListBean> worksSectionList) {
            this.worksSectionList = worksSectionList;
        }

        /**
         * This class must stay Serializable because its instances sit in the lists of a serialized
         * DataBean. The list implementation passed to the setters must also be serializable, such
         * as ArrayList, or writing the object throws NotSerializableException.
         */
        public static class WorksSectionListBean implements Serializable {
            private String singleId;
            private String singleName;
            /**
             * singleNum, singlePrice, words and remainWords are independent strings; nothing here
             * derives remainWords from words and readWords, so the caller keeps them consistent.
             */
            private String singleNum;
            private String singlePrice;
            private String words;
            private String remainWords;
            private String content;//内容
            private String bookmarkId;//书签唯一id

            /**
             * Also a String, so a count such as "120" must be parsed by the caller before any
             * arithmetic.
             */
            private String readWords;

            private String readState;//阅读状态
            /**
             * lineCount is text as well; an unset value is null, not "0".
             */
            private String lineCount;//行数

            public String getLineCount() {
                return lineCount;
            }

            public void setLineCount(String lineCount) {
                this.lineCount = lineCount;
            }

            public String getReadState() {
                return readState;
            }

            public void setReadState(String readState) {
                this.readState = readState;
            }

            public String getReadWords() {
                return readWords;
            }

            public void setReadWords(String readWords) {
                this.readWords = readWords;
            }

            public String getSingleId() {
                return singleId;
            }

            public void setSingleId(String singleId) {
                this.singleId = singleId;
            }

            public String getSingleName() {
                return singleName;
            }

            public void setSingleName(String singleName) {
                this.singleName = singleName;
            }

            public String getSingleNum() {
                return singleNum;
            }

            public void setSingleNum(String singleNum) {
                this.singleNum = singleNum;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(String singlePrice) {
                this.singlePrice = singlePrice;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getBookmarkId() {
                return bookmarkId;
            }

            public void setBookmarkId(String bookmarkId) {
                this.bookmarkId = bookmarkId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRemainWords() {
                return remainWords;
            }

            /**
             * Like the other setters, this only assigns the field, so an inconsistent or empty
             * value is stored as given.
             */
            public void setRemainWords(String remainWords) {
                this.remainWords = remainWords;
            }
        }
    }
}
