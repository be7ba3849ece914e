package com.evdelia.education.trusteeship.network.httputil;

/**
 * token失效。
 */
public class TokenExpiredException extends Exception {
}
