package com.fenvavio.utils.config;

/**
 * An entry of the quick start panel, as the configuration settings see it.
 */
public interface IQSEntryInternal {
}
