/*
 * Adds no members, so it behaves exactly like ResponseParser.
 */
package com.telderex.mall.config;

public class DefaultRequest extends ResponseParser {

}
