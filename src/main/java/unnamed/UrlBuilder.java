/*
 * Collects query parameters as an insertion-ordered map from each name to its list of values, then
 * appends them to a base URL as a UTF-8 encoded query. Calling an add method again with the same
 * name adds another value, so that name appears in several pairs.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlBuilder {
    /**
     * Public and mutable, so callers can insert empty or null lists directly; encodeParams skips
     * those names.
     */
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Reusing the existing list makes a repeated name append a value instead of replacing the
     * earlier one.
     */
    public void addInt(String name, int val) {
        List<String> list = this.params.get(name);
        if (list == null) {
            list = new LinkedList<>();
        }
        list.add(String.valueOf(val));
        this.params.put(name, list);
    }

    /**
     * Pairs follow map order, then list order: a=[1,2] and b=[""] give "a=1&a=2&b". A null or
     * empty value produces the bare name with no "=".
     */
    public String encodeParams(Map<String, List<String>> params, String charset) {
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            String name = encode(entry.getKey(), charset);
            List<String> values = entry.getValue();
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    String valStr = "";
                    if (value != null) {
                        valStr = encode(value, charset);
                    }
                    // The separator depends on the buffer length, so no leading "&" appears even
                    // when earlier names were skipped.
                    if (buf.length() > 0) {
                        buf.append("&");
                    }
                    buf.append(name);
                    if (valStr.isEmpty()) {
                        continue;
                    }
                    buf.append("=");
                    buf.append(valStr);
                }
            }
        }
        return buf.toString();
    }

    public String build() {
        // With no parameters the base URL is returned unchanged, even if it is null.
        if (this.params.isEmpty()) {
            return baseUrl;
        }
        String query = encodeParams(this.params, "UTF-8");
        if (baseUrl != null && baseUrl.length() != 0) {
            // A "?" already in the base means it has a query, so "h?x=1" plus a=1 gives
            // "h?x=1&a=1". A null or empty base yields only the query.
            if (baseUrl.indexOf('?') >= 0) {
                query = baseUrl + "&" + query;
            } else {
                query = baseUrl + "?" + query;
            }
        }
        return query;
    }

    public final String encode(String value, String charset) {
        // A null charset falls back to ISO-8859-1, and an unsupported charset name becomes an
        // unchecked IllegalArgumentException.
        String charsetName = "ISO-8859-1";
        if (charset != null) {
            charsetName = charset;
        }
        try {
            return URLEncoder.encode(value, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void addString(String name, String val) {
        List<String> list = this.params.get(name);
        if (list == null) {
            list = new LinkedList<>();
        }
        // String.valueOf turns a null val into the text "null", so it is sent as a value rather
        // than as a bare name.
        list.add(String.valueOf(val));
        this.params.put(name, list);
    }

    public void addDouble(String name, double val) {
        List<String> list = this.params.get(name);
        if (list == null) {
            list = new LinkedList<>();
        }
        list.add(String.valueOf(val));
        this.params.put(name, list);
    }

    @Override
    public String toString() {
        return build();
    }
}
