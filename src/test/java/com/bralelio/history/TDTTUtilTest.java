package com.bralelio.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Plain JUnit, so TDTTUtil is loaded fresh and never initialised here. */
public class TDTTUtilTest {
    @Test
    public void beforeInitGetThrowsAndLifecycleDoesNothing() {
        TDTTUtil.onResume();
        TDTTUtil.onPause();
        RuntimeException e = assertThrows(RuntimeException.class, TDTTUtil::get);
        assertEquals("TTeaSdk is not init, please check.", e.getMessage());
    }
}
