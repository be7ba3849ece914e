// Stand-in for the Baidu map SDK's IndoorRouteResult: the answer to a indoor route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
