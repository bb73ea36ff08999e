package com.getui.gtc.i.config;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.i.log.LogUtils;
import com.getui.gtc.dim.DimManager;
import com.getui.gtc.request.ConfigFetcher;
import com.getui.gtc.request.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DimConfigLoader {

    private DimConfigLoader() {
        applyConfig(ConfigFetcher.fetchWithFallback(new RequestListener() {
            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onSuccess(Map<String, String> gtcConfigDataMap, Map<String, String> gtcFallbackConfigDataMap) {
                applyConfig(gtcFallbackConfigDataMap);
            }
        }));
    }

    // Maps a configured name to the dim keys it applies to; unknown names map to no keys.
    private static List<String> lookupKeys(String key) {
        List<String> keysToLookUp = new ArrayList<>();
        if (key.equals(StringFog.decrypt(""))) {
            keysToLookUp.add(StringFog.decrypt(""));
            keysToLookUp.add(StringFog.decrypt(""));
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            keysToLookUp.add(StringFog.decrypt(""));
            keysToLookUp.add(StringFog.decrypt(""));
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            keysToLookUp.add(StringFog.decrypt(""));
            keysToLookUp.add(StringFog.decrypt(""));
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            keysToLookUp.add(StringFog.decrypt(""));
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            keysToLookUp.add(StringFog.decrypt(""));
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            keysToLookUp.add(StringFog.decrypt(""));
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else if (key.equals(StringFog.decrypt(""))) {
            key = StringFog.decrypt("");
        } else {
            return keysToLookUp;
        }
        keysToLookUp.add(key);
        return keysToLookUp;
    }

    static void applyConfig(Map<String, String> dataMap) {
        if (dataMap != null && dataMap.size() > 0) {
            // values are given in seconds and stored in milliseconds
            try {
                if (dataMap.containsKey(StringFog.decrypt(""))) {
                    String configIntervalList = dataMap.get(StringFog.decrypt(""));
                    for (String interval : configIntervalList.split(StringFog.decrypt(""))) {
                        if (interval.contains(StringFog.decrypt(""))) {
                            String[] contents = interval.split(StringFog.decrypt(""));
                            List<String> keyList = lookupKeys(contents[0]);
                            long readValue = Long.parseLong(contents[1]);
                            for (String key : keyList) {
                                DimManager.getInstance().set(StringFog.decrypt(""), key, String.valueOf(readValue * 1000L));
                            }
                        } else {
                            long readValue = Long.parseLong(interval);
                            DimManager.getInstance().set(StringFog.decrypt(""), StringFog.decrypt(""), String.valueOf(readValue * 1000L));
                        }
                    }
                }
            } catch (Throwable e) {
                LogUtils.warn(e);
            }

            // values are given in seconds and stored in milliseconds
            try {
                if (dataMap.containsKey(StringFog.decrypt(""))) {
                    String configIntervalList = dataMap.get(StringFog.decrypt(""));
                    for (String interval : configIntervalList.split(StringFog.decrypt(""))) {
                        if (interval.contains(StringFog.decrypt(""))) {
                            String[] contents = interval.split(StringFog.decrypt(""));
                            List<String> keyList = lookupKeys(contents[0]);
                            long readValue = Long.parseLong(contents[1]);
                            for (String key : keyList) {
                                DimManager.getInstance().set(StringFog.decrypt(""), key, String.valueOf(readValue * 1000L));
                            }
                        } else {
                            long readValue = Long.parseLong(interval);
                            DimManager.getInstance().set(StringFog.decrypt(""), StringFog.decrypt(""), String.valueOf(readValue * 1000L));
                        }
                    }
                }
            } catch (Throwable e) {
                LogUtils.warn(e);
            }

            try {
                if (dataMap.containsKey(StringFog.decrypt(""))) {
                    String configIntervalList = dataMap.get(StringFog.decrypt(""));
                    for (String interval : configIntervalList.split(StringFog.decrypt(""))) {
                        if (interval.contains(StringFog.decrypt(""))) {
                            String[] contents = interval.split(StringFog.decrypt(""));
                            List<String> keyList = lookupKeys(contents[0]);
                            int readValue = Integer.parseInt(contents[1]);
                            for (String key : keyList) {
                                DimManager.getInstance().set(StringFog.decrypt(""), key, String.valueOf(readValue));
                            }
                        } else {
                            int readValue = Integer.parseInt(interval);
                            DimManager.getInstance().set(StringFog.decrypt(""), StringFog.decrypt(""), String.valueOf(readValue));
                        }
                    }
                }
            } catch (Throwable e) {
                LogUtils.warn(e);
            }

            try {
                if (dataMap.containsKey(StringFog.decrypt(""))) {
                    String value = dataMap.get(StringFog.decrypt(""));
                    DimManager.getInstance().set(StringFog.decrypt(""), StringFog.decrypt(""), value);
                }
            } catch (Throwable e) {
                LogUtils.warn(e);
            }

            try {
                if (dataMap.containsKey(StringFog.decrypt(""))) {
                    String value = dataMap.get(StringFog.decrypt(""));
                    DimManager.getInstance().set(StringFog.decrypt(""), StringFog.decrypt(""), value);
                }
            } catch (Throwable e) {
                LogUtils.warn(e);
            }
        }
    }

    public static final class ConfigHolder {

        private static final DimConfigLoader instance = new DimConfigLoader();

        public static DimConfigLoader getInstance() {
            return instance;
        }
    }
}
