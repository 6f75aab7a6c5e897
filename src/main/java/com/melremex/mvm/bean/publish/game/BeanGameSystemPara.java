/*
 * Carries hardware and system option lists for three platforms under data: seven windows lists,
 * four android lists, and seven lists whose names begin with mac or max. Each list holds one-field
 * beans with a paraName string. Every level is Serializable and nothing has a setter. The android
 * group has no cpu, gpu, DirectX or sound card list, so code that walks the platforms in parallel
 * must allow for that gap.
 */
package com.melremex.mvm.bean.publish.game;

import java.io.Serializable;
import java.util.List;

public class BeanGameSystemPara implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The seven windows lists: system, cpu, memory, storage, gpu, DirectX and sound card. Each
         * getter returns the stored list itself, or null when it was never assigned.
         */
        private List<WindowsSystemBean> windowsSystem;
        private List<WindowsCpuBean> windowsCpu;
        private List<WindowsMemoryBean> windowsMemory;
        private List<WindowsStorageBean> windowsStorage;
        private List<WindowsGpuBean> windowsGpu;
        private List<WindowsDirectXBean> windowsDirectX;
        private List<WindowsSoundCardBean> windowsSoundCard;
        /**
         * The four android lists: system, memory, storage and screen size. Screen size appears
         * only in this group.
         */
        private List<AndroidSystemBean> androidSystem;
        private List<AndroidMemoryBean> androidMemory;
        private List<AndroidStorageBean> androidStorage;
        private List<AndroidScreenSizeBean> androidScreenSize;
        /**
         * This group mixes prefixes: maxStorage, maxDirectX and maxSoundCard sit beside the mac
         * lists. Their getters and element types use the same prefixes, so look them up by exact
         * name.
         */
        private List<MacSystemBean> macSystem;
        private List<MacCpuBean> macCpu;
        private List<MacMemoryBean> macMemory;
        private List<MaxStorageBean> maxStorage;
        private List<MacGpuBean> macGpu;
        private List<MaxDirectXBean> maxDirectX;
        private List<MaxSoundCardBean> maxSoundCard;

        public List<WindowsSystemBean> getWindowsSystem() {
            return windowsSystem;
        }

        public List<WindowsCpuBean> getWindowsCpu() {
            return windowsCpu;
        }

        public List<WindowsMemoryBean> getWindowsMemory() {
            return windowsMemory;
        }

        public List<WindowsStorageBean> getWindowsStorage() {
            return windowsStorage;
        }

        public List<WindowsGpuBean> getWindowsGpu() {
            return windowsGpu;
        }

        public List<WindowsDirectXBean> getWindowsDirectX() {
            return windowsDirectX;
        }

        public List<WindowsSoundCardBean> getWindowsSoundCard() {
            return windowsSoundCard;
        }

        public List<AndroidSystemBean> getAndroidSystem() {
            return androidSystem;
        }

        public List<AndroidMemoryBean> getAndroidMemory() {
            return androidMemory;
        }

        public List<AndroidStorageBean> getAndroidStorage() {
            return androidStorage;
        }

        public List<AndroidScreenSizeBean> getAndroidScreenSize() {
            return androidScreenSize;
        }

        public List<MacSystemBean> getMacSystem() {
            return macSystem;
        }

        public List<MacCpuBean> getMacCpu() {
            return macCpu;
        }

        public List<MacMemoryBean> getMacMemory() {
            return macMemory;
        }

        public List<MaxStorageBean> getMaxStorage() {
            return maxStorage;
        }

        public List<MacGpuBean> getMacGpu() {
            return macGpu;
        }

        public List<MaxDirectXBean> getMaxDirectX() {
            return maxDirectX;
        }

        public List<MaxSoundCardBean> getMaxSoundCard() {
            return maxSoundCard;
        }

        /**
         * Each element class below holds only a paraName string with a getter. They stay separate
         * types so each list keeps its own element type, and each must stay Serializable for the
         * outer graph to serialize.
         */
        public static class AndroidMemoryBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of androidScreenSize, the one list with no windows or mac/max counterpart.
         */
        public static class AndroidScreenSizeBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of androidStorage.
         */
        public static class AndroidStorageBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of androidSystem.
         */
        public static class AndroidSystemBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of macCpu.
         */
        public static class MacCpuBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of macGpu.
         */
        public static class MacGpuBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of macMemory.
         */
        public static class MacMemoryBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of macSystem.
         */
        public static class MacSystemBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of maxDirectX.
         */
        public static class MaxDirectXBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of maxSoundCard.
         */
        public static class MaxSoundCardBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of maxStorage.
         */
        public static class MaxStorageBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of windowsCpu.
         */
        public static class WindowsCpuBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of windowsDirectX.
         */
        public static class WindowsDirectXBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of windowsGpu.
         */
        public static class WindowsGpuBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of windowsMemory.
         */
        public static class WindowsMemoryBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of windowsSoundCard.
         */
        public static class WindowsSoundCardBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of windowsStorage.
         */
        public static class WindowsStorageBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Element of windowsSystem.
         */
        public static class WindowsSystemBean implements Serializable {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }
    }
}
