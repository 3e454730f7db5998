/* Stand-in for the content SDK (com.bytedance.sdk.dp): the view holder its list binders receive. */
package com.bytedance.sdk.dp.proguard.au;

public class a {
}
