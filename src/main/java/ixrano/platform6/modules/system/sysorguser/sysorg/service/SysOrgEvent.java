package ixrano.platform6.modules.system.sysorguser.sysorg.service;

import ixrano.platform6.modules.system.sysorguser.sysorg.domain.SysOrg;
import ixrano.platform6.modules.system.sysorguser.sysorg.domain.SysOrgTl;

/**
 * Hooks called around writes to SysOrg and to its SysOrgTl rows, with a before and an after call
 * for each of update, insert and delete. The interface has no default methods, so an
 * implementation must supply all twelve, even as empty bodies.
 */
public interface SysOrgEvent {

    //////////////////////01、SysOrg///////////////////////////

    /**
     * 修改前调用
     */
    void beforeUpdateSysOrg(SysOrg par1);

    /**
     * 修改后调用
     */
    void afterUpdateSysOrg(SysOrg par1);

    /**
     * 新增前调用
     */
    void beforeInsertSysOrg(SysOrg par1);

    /**
     * 新增后调用
     */
    void afterInsertSysOrg(SysOrg par1);

    /**
     * 删除前调用
     */
    void beforeDeleteSysOrg(SysOrg par);

    /**
     * 删除后调用
     */
    void afterDeleteSysOrg(SysOrg par);

    ////////////////////02、SysOrgTl//////////////////////////

    /**
     * 修改前调用
     */
    void beforeUpdateSysOrgTl(SysOrgTl par1);

    /**
     * 修改后调用
     */
    void afterUpdateSysOrgTl(SysOrgTl par1);

    /**
     * 新增前调用
     */
    void beforeInsertSysOrgTl(SysOrgTl par1);

    /**
     * 新增后调用
     */
    void afterInsertSysOrgTl(SysOrgTl par1);

    /**
     * 删除前调用
     */
    void beforeDeleteSysOrgTl(SysOrgTl par);

    /**
     * 删除后调用
     */
    void afterDeleteSysOrgTl(SysOrgTl par);
}
