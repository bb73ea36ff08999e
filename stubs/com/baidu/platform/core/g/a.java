// Stand-in for the Baidu map SDK's place-suggestion search interface.
package com.baidu.platform.core.g;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

public interface a {
    void a();

    void a(OnGetSuggestionResultListener listener);

    boolean a(SuggestionSearchOption option);
}
