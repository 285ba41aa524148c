package com.valmebex.jar;

public interface IJsUnpackMonitor {
    /**
     * method is used to notify unpack status every 512 bytes
     * @param  entryName   string full packed file name which is unpacking by step
     * @param  dwSize      long   size ofo file which has been unpacked so long
     * @return boolean    return results
     */
    public boolean nextStep(String entryName,long dwSize);
}
