/*
 * Declares operations on SysOrgTl records, which are found by their own id, by an org id, or by
 * org id plus language code.
 */
package ixrano.platform6.modules.system.sysorguser.sysorg.service;

import ixrano.platform6.modules.system.sysorguser.sysorg.domain.SysOrgTl;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface SysOrgTlService {
    void insertSysOrgTl(SysOrgTl orgTl) throws Exception;
    void updateSysOrgTl(SysOrgTl orgTl) throws Exception;
    List<SysOrgTl> getListBySysOrgId(String orgId) throws Exception;
    SysOrgTl getSysOrgTlByOrgId(String orgId, String languageCode) throws Exception;
    /**
     * Takes a collection of string maps, the same shape that SysOrgService.delete takes for orgs.
     */
    void delete(Collection<Map<String, String>> orgTlList) throws Exception;
    boolean isExistLanguageCode(String languageCode, String exceptId,String orgId) throws Exception;
    SysOrgTl getSysOrgTlById(String id) throws Exception;
    void deleteSysOrgTlBySysOrgId(String sysOrgId) throws Exception;
}
