/*
 * Node of the org tree; parentId points at the parent's id.
 */
package ixrano.platform6.modules.system.sysorguser.sysorg.domain;

import lombok.Data;

@Data
public class SysOrg {
	private String id;
	private String orgCode;
	private String parentId;
	private String orgType;
	private String validFlag;
}
