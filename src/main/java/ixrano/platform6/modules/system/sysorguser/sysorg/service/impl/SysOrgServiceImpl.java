/*
 * Serves the org tree and its per-language names. Reads go through orgs, which joins each org with
 * its name in the requested language and returns rows as maps keyed by the query aliases. Writes
 * go through BaseDao, so SysOrgEvent hooks fire. The class also serves name rows directly as
 * SysOrgTlService.
 */
package ixrano.platform6.modules.system.sysorguser.sysorg.service.impl;

import ixrano.platform6.api.sysuser.dto.SysOrgVo;
import ixrano.platform6.core.dao.BaseDao;
import ixrano.platform6.modules.system.sysorguser.sysorg.domain.*;
import ixrano.platform6.modules.system.sysorguser.sysorg.service.*;

import java.util.*;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class SysOrgServiceImpl extends BaseDao<SysOrg, SysOrgEvent> implements SysOrgService, SysOrgTlService {

	/**
	 * coalesce makes a null and an empty parent the same. A root stored with parentId "" is
	 * therefore found by a null or "" argument.
	 */
	private static final String CHILDREN = "coalesce(o.parent_id, '') = coalesce(?, '')";

	private List<Map<String, Object>> orgs(Map<String, Object> extra, String where, Object... args) {
		// The language code fills the join's placeholder first, and then args fill the where
		// placeholders in order. Orgs without a name in that language still appear, with orgName
		// null.
		return jdbc.sql("select o.id, o.org_code orgCode, t.org_name orgName, o.parent_id parentId, o.org_type orgType, o.valid_flag validFlag from sys_org o left join sys_org_tl t on t.org_id = o.id and t.language_code = ? where " + where).param(extra.get("languageCode")).params(args).query().listOfRows();
	}

	public List<Map<String, Object>> getSysOrgByParentId(Map<String, String> data, Map<String, Object> extra) {
		// Returns only the non-department children, so a parent whose only child is a DEPT gives
		// an empty list.
		return orgs(extra, CHILDREN + " and o.org_type <> 'DEPT'", data.get("parentId"));
	}

	public List<Map<String, Object>> getSysDeptByCondition(Map<String, String> data, Map<String, Object> extra) {
		// A null or empty parentId matches any parent; otherwise it must equal parent_id.
		return orgs(extra, "o.org_type = 'DEPT' and coalesce(?, '') in ('', o.parent_id) and coalesce(t.org_name, '') like concat('%', ?, '%')", data.get("parentId"), data.get("orgName"));
	}

	public List<Map<String, Object>> getOrgNodes(Map<String, String> data, Map<String, Object> extra, String orgType) {
		return orgs(extra, CHILDREN + " and o.org_type = ?", data.get("parentId"), orgType);
	}

	public List<Map<String, Object>> getSysOrgNodesAndDepts(Map<String, String> data, Map<String, Object> extra) {
		return orgs(extra, CHILDREN, data.get("parentId"));
	}

	public List<Map<String, Object>> getDeptInOrgNodes(Map<String, String> data, Map<String, Object> extra) {
		// Here the "id" key, not "parentId", names the parent.
		return orgs(extra, CHILDREN + " and o.org_type = 'DEPT'", data.get("id"));
	}

	public List<Map<String, Object>> searchOrgByText(String text, boolean searchSchool, String languageCode, String orgType) {
		// Text matches name or code. searchSchool true keeps only SCHOOL orgs, and a null or empty
		// orgType allows any type.
		return orgs(Map.of("languageCode", languageCode), "(t.org_name like concat('%', ?, '%') or o.org_code like concat('%', ?, '%')) and (? = false or o.org_type = 'SCHOOL') and coalesce(?, '') in ('', o.org_type)", text, text, searchSchool, orgType);
	}

	public boolean checkOrgCodeValid(String orgCode, String orgId) {
		// True when no other org uses the code. Passing the org's own id lets an edit keep its
		// code; a null id compares against '' and excludes nothing.
		return find(SysOrg.class, "org_code = ? and id <> coalesce(?, '')", orgCode, orgId).isEmpty();
	}

	public boolean checkOrgCodeValid(String orgCode) {
		return checkOrgCodeValid(orgCode, null);
	}

	public Map<String, Object> insert(SysOrgVo orgVo, Map<String, Object> extra) {
		// Defaults new orgs to "Y", then reuses update, whose save inserts when id is null.
		if (orgVo.getValidFlag() == null)
			orgVo.setValidFlag("Y");
		return update(orgVo, extra);
	}

	public Map<String, Object> update(SysOrgVo orgVo, Map<String, Object> extra) {
		SysOrg org = new SysOrg();
		// Copies matching properties only; orgName has no SysOrg property and goes to the name row
		// below.
		BeanUtils.copyProperties(orgVo, org);
		save(org);
		// Hands the generated id back to the caller's object.
		orgVo.setId(org.getId());
		String languageCode = (String) extra.get("languageCode");
		SysOrgTl tl = getSysOrgTlByOrgId(org.getId(), languageCode);
		// Updates the name row for this language, or adds one. Example: an update in "fr" on an
		// org named only in "en" creates an fr row.
		save(new SysOrgTl(tl == null ? null : tl.getId(), org.getId(), languageCode, orgVo.getOrgName()));
		// Re-reads the row, so the result shows the name in the same language.
		return getSysOrgVoByOrgId(org.getId(), extra);
	}

	public Map<String, Object> getSysOrgVoByOrgId(String id, Map<String, Object> extra) {
		// Returns null when no org has that id.
		return orgs(extra, "o.id = ?", id).stream().findFirst().orElse(null);
	}

	public void setValidFlag(Map<String, String> data) {
		SysOrg org = first(SysOrg.class, "id = ?", data.get("id"));
		org.setValidFlag(data.get("validFlag"));
		// Writes the whole row back with the new flag.
		update(org);
	}

	public void setUserValidByDept(String id) {
		// The org id is bound twice: once to read its flag and once to select users whose dept_id
		// is that org.
		jdbc.sql("update sys_user set valid_flag = (select valid_flag from sys_org where id = ?) where dept_id = ?").params(id, id).update();
	}

	public void saveTreeDragDrop(Map<String, String> data) {
		SysOrg org = first(SysOrg.class, "id = ?", data.get("id"));
		org.setParentId(data.get("parentId"));
		update(org);
	}

	/**
	 * Deletes only childless orgs, name rows first, and returns the codes of the kept orgs. The
	 * order of the list matters: [root, dept] keeps root because dept still exists when root is
	 * checked, while [dept, root] would delete both.
	 */
	public String delete(Collection<Map<String, String>> orgList, Map<String, Object> extra) {
		List<String> kept = new ArrayList<>();
		for (Map<String, String> item : orgList) {
			SysOrg org = first(SysOrg.class, "id = ?", item.get("id"));
			if (find(SysOrg.class, "parent_id = ?", org.getId()).isEmpty()) {
				deleteSysOrgTlBySysOrgId(org.getId());
				delete(org);
			} else
				kept.add(org.getOrgCode());
		}
		return String.join(",", kept);
	}

	public void insertSysOrgTl(SysOrgTl orgTl) {
		// insert assigns a new UUID to the row.
		insert(orgTl);
	}

	public void updateSysOrgTl(SysOrgTl orgTl) {
		update(orgTl);
	}

	public List<SysOrgTl> getListBySysOrgId(String orgId) {
		return find(SysOrgTl.class, "org_id = ?", orgId);
	}

	public SysOrgTl getSysOrgTlByOrgId(String orgId, String languageCode) {
		return first(SysOrgTl.class, "org_id = ? and language_code = ?", orgId, languageCode);
	}

	public void delete(Collection<Map<String, String>> orgTlList) {
		// Each item's "id" selects one name row to delete.
		orgTlList.forEach(item -> delete(getSysOrgTlById(item.get("id"))));
	}

	public boolean isExistLanguageCode(String languageCode, String exceptId, String orgId) {
		// True when another name row of the same org already has that language; exceptId leaves
		// out the row being edited.
		return first(SysOrgTl.class, "language_code = ? and id <> coalesce(?, '') and org_id = ?", languageCode, exceptId, orgId) != null;
	}

	public SysOrgTl getSysOrgTlById(String id) {
		return first(SysOrgTl.class, "id = ?", id);
	}

	public void deleteSysOrgTlBySysOrgId(String sysOrgId) {
		// Deletes row by row, so hooks fire for each name.
		deleteAll(SysOrgTl.class, "org_id = ?", sysOrgId);
	}
}
