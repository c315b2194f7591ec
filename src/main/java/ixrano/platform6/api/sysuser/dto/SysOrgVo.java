/*
 * Holds one organization with its name in a single language, as the org service accepts and fills
 * it.
 */
package ixrano.platform6.api.sysuser.dto;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SysOrgVo {
	private String id;
	private String orgCode;
	private String orgName;
	private String parentId;
	private String orgType;
	private String validFlag;
}
