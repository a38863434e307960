/*
 * Creates one Jackson ObjectMapper when the class loads and returns that same instance to every
 * caller.
 */
package jp.co.dradanor.Snapeee.data;

import com.fasterxml.jackson.databind.ObjectMapper;

public class Mapper {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static ObjectMapper getMapper() {
        return MAPPER;
    }
}
