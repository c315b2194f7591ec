/*
 * Declares twelve callbacks, one before and one after each of update, insert and delete, for
 * SysOrg records and for SysOrgTl records. Each callback returns nothing and receives only the
 * affected object, so an implementation can pass anything back only through that object or by
 * throwing.
 */
package ixrano.platform6.modules.system.sysorguser.sysorg.service;

import ixrano.platform6.modules.system.sysorguser.sysorg.domain.SysOrg;
import ixrano.platform6.modules.system.sysorguser.sysorg.domain.SysOrgTl;

/**
 * None of these methods has a default body, so an implementing class must supply all twelve, even
 * the ones it does not need.
 */
public interface SysOrgEvent {

    //////////////////////01、SysOrg///////////////////////////

    /**
     * 修改前调用
     */
    void beforeUpdateSysOrg(SysOrg org);

    /**
     * 修改后调用
     */
    void afterUpdateSysOrg(SysOrg org);

    /**
     * 新增前调用
     */
    void beforeInsertSysOrg(SysOrg org);

    /**
     * 新增后调用
     */
    void afterInsertSysOrg(SysOrg org);

    /**
     * 删除前调用
     */
    void beforeDeleteSysOrg(SysOrg org);

    /**
     * 删除后调用
     */
    void afterDeleteSysOrg(SysOrg org);

    ////////////////////02、SysOrgTl//////////////////////////

    /**
     * 修改前调用
     */
    void beforeUpdateSysOrgTl(SysOrgTl orgTl);

    /**
     * 修改后调用
     */
    void afterUpdateSysOrgTl(SysOrgTl orgTl);

    /**
     * 新增前调用
     */
    void beforeInsertSysOrgTl(SysOrgTl orgTl);

    /**
     * 新增后调用
     */
    void afterInsertSysOrgTl(SysOrgTl orgTl);

    /**
     * 删除前调用
     */
    void beforeDeleteSysOrgTl(SysOrgTl orgTl);

    /**
     * 删除后调用
     */
    void afterDeleteSysOrgTl(SysOrgTl orgTl);
}
