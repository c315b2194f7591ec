/*
 * Declares the organization service contract: lookups of org trees, departments and nodes,
 * org-code checks, insert, update, delete, validity flags, tree drag-and-drop and text search.
 * Most lookups take request parameters as a String map plus an extra Object map and return rows as
 * string-keyed maps. Writes take a SysOrgVo and return a result map.
 */
package ixrano.platform6.modules.system.sysorguser.sysorg.service;

import ixrano.platform6.api.sysuser.dto.SysOrgVo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface SysOrgService {
    List<Map<String, Object>> getSysOrgByParentId(Map<String, String> data, Map<String, Object> extra) throws Exception;
    List<Map<String,Object>> getSysDeptByCondition(Map<String, String> data, Map<String, Object> extra) throws Exception;
    /**
     * Unlike its sibling lookups, this one takes an extra orgType string alongside the two maps.
     */
    List<Map<String, Object>> getOrgNodes(Map<String, String> data, Map<String, Object> extra, String orgType) throws Exception;
    List<Map<String, Object>> getSysOrgNodesAndDepts(Map<String, String> data, Map<String, Object> extra) throws Exception;
    List<Map<String, Object>> getDeptInOrgNodes(Map<String, String> data, Map<String, Object> extra) throws Exception;
    /**
     * One overload also takes an org id, the other takes only the code.
     */
    boolean checkOrgCodeValid(String orgCode, String orgId) throws Exception;
    boolean checkOrgCodeValid(String orgCode) throws Exception;
    Map<String, Object> insert(SysOrgVo orgVo, Map<String, Object> extra) throws Exception;
    Map<String, Object> update(SysOrgVo orgVo, Map<String, Object> extra) throws Exception;
    Map<String, Object> getSysOrgVoByOrgId(String id, Map<String, Object> extra) throws Exception;
    void setValidFlag(Map<String, String> data) throws Exception;
    void setUserValidByDept(String id) throws Exception;
    void saveTreeDragDrop(Map<String, String> data) throws Exception;
    /**
     * Takes a collection of string maps, not typed objects, and returns a String rather than a
     * map.
     */
    String delete(Collection<Map<String, String>> orgList, Map<String, Object> extra) throws Exception;
    /**
     * Takes plain arguments instead of the request maps used by the other lookups.
     */
    List<Map<String, Object>> searchOrgByText(String text, boolean searchSchool, String languageCode, String orgType) throws Exception;
}
