// Stand-in for JsBridge's DefaultHandler: the handler for page messages that name none; no message reaches it here.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler {
}
